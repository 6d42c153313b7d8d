// Stand-in for Minecraft's GameEvent.
package net.minecraft;

public record class_5712(String id) {
    public String method_32938() { return id; }

    public record class_7397(class_1297 sourceEntity, class_2680 affectedState) {
        public static class_7397 method_43285(class_1297 sourceEntity) { return new class_7397(sourceEntity, null); }
    }
}

// Stand-in for Minecraft's DefaultAttributeContainer.
package net.minecraft;

import java.util.*;

public class class_5132 {
    public static final Map<class_1299<?>, class_5132> REGISTERED = new HashMap<>();
    /**
     * Holds base values only, without the modifiers of Minecraft's attribute instances.
     */
    private final Map<class_1320, Double> field_23713;

    private class_5132(Map<class_1320, Double> instances) {
        this.field_23713 = instances;
    }

    public static class_5133 method_26861() { return new class_5133(); }

    public double method_26862(class_1320 attribute) {
        Double value = field_23713.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return value;
    }

    public static class class_5133 {
        private final Map<class_1320, Double> field_23714 = new HashMap<>();

        public class_5133 method_26867(class_1320 attribute) { return method_26868(attribute, attribute.defaultValue()); }

        public class_5133 method_26868(class_1320 attribute, double value) {
            field_23714.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(new HashMap<>(field_23714)); }
    }
}

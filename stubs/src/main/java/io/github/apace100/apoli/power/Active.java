// Stand-in for Apoli's Active.
package io.github.apace100.apoli.power;

public interface Active {
    void onUse();

    Key getKey();

    class Key {
        public String key = "none";
        public boolean continuous;
    }
}

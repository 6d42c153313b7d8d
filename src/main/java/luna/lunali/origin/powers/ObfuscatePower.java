/*
 * Power that scrambles text tied to its holder: separate methods take a username, a chat message
 * or a nametag and, when that method's flag is on, swap letters and digits for random symbols from
 * a fixed set while keeping other characters. For usernames and messages each letter or digit is
 * replaced with the probability given by the strength value, while nametags have every one
 * replaced. All flags default to false, so a power with only a strength changes nothing. One
 * static Random is shared by every instance.
 */
package luna.lunali.origin.powers;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.Random;

import luna.lunali.Lunali;

import net.minecraft.class_1309;

public class ObfuscatePower extends Power {

    /**
     * The constant is named OBSCURE, but the data key it holds is "strength", and that value feeds
     * the obscure field.
     */
    public static final String OBSCURE = "strength";
    public static final String OBFUSCATE_USERNAME = "username";
    public static final String OBFUSCATE_MESSAGES = "chat_messages";
    public static final String OBFUSCATE_NAMETAG = "nametag";

    /**
     * Per-character replacement probability for usernames and messages: 0 or less leaves text
     * unchanged, 1 or more replaces every letter and digit, and 0.5 replaces about half.
     */
    public final float obscure;
    public final boolean obfuscateUsername;
    public final boolean obfuscateMessages;
    public final boolean obfuscateNametag;

    private static final char[] OBFUSCATE_CHARS = "!@#$%^&*()-=_+[]{};:'\",.<>?/\\|".toCharArray();
    private static final Random RANDOM = new Random();

    public ObfuscatePower(PowerType<?> type, class_1309 entity,
                          float obscure, boolean obfuscateUsername,
                          boolean obfuscateMessages, boolean obfuscateNametag) {
        super(type, entity);
        this.obscure = obscure;
        this.obfuscateUsername = obfuscateUsername;
        this.obfuscateMessages = obfuscateMessages;
        this.obfuscateNametag = obfuscateNametag;
    }

    public String obfuscateMessage(String message) {
        // Returns the input unchanged when disabled or when strength is not positive. For example,
        // "ab 1" at strength 1 becomes three random symbols around the kept space.
        if (!obfuscateMessages || obscure <= 0.0f) return message;

        StringBuilder sb = new StringBuilder();
        for (char c : message.toCharArray()) {
            // Only letters and digits can be replaced, so spaces and punctuation stay. The random
            // draw runs only for those characters, since && short-circuits.
            if ((Character.isLetter(c) || Character.isDigit(c)) && RANDOM.nextDouble() < obscure) {
                sb.append(OBFUSCATE_CHARS[RANDOM.nextInt(OBFUSCATE_CHARS.length)]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public String obfuscateUsername(String username) {
        if (!obfuscateUsername || obscure <= 0.0f) return username;

        StringBuilder sb = new StringBuilder();
        for (char c : username.toCharArray()) {
            if ((Character.isLetter(c) || Character.isDigit(c)) && RANDOM.nextDouble() < obscure) {
                sb.append(OBFUSCATE_CHARS[RANDOM.nextInt(OBFUSCATE_CHARS.length)]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public String obfuscateNametag(String name) {
        // Unlike the other two methods, this one ignores strength: when enabled, every letter and
        // digit is replaced, even at strength 0.
        if (!obfuscateNametag) return name;

        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (Character.isLetter(c) || Character.isDigit(c)) {
                sb.append(OBFUSCATE_CHARS[RANDOM.nextInt(OBFUSCATE_CHARS.length)]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static PowerFactory<?> createPowerFactory() {
        return new PowerFactory<ObfuscatePower>(
                Lunali.identifier("obfuscate"),
                new SerializableData()
                        .add(OBSCURE, SerializableDataTypes.FLOAT)
                        .add(OBFUSCATE_USERNAME, SerializableDataTypes.BOOLEAN, false)
                        .add(OBFUSCATE_MESSAGES, SerializableDataTypes.BOOLEAN, false)
                        .add(OBFUSCATE_NAMETAG, SerializableDataTypes.BOOLEAN, false),
                data -> (type, player) -> new ObfuscatePower(
                        type,
                        player,
                        data.getFloat(OBSCURE),
                        data.getBoolean(OBFUSCATE_USERNAME),
                        data.getBoolean(OBFUSCATE_MESSAGES),
                        data.getBoolean(OBFUSCATE_NAMETAG)
                )
        ).allowCondition();
    }
}

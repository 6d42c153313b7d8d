package luna.lunali;

import static org.junit.jupiter.api.Assertions.*;

import io.github.apace100.apoli.component.PowerHolderComponent;

import java.util.List;

import luna.lunali.origin.powers.ObfuscatePower;

import net.minecraft.*;

import org.junit.jupiter.api.*;

import standin.Launcher;

class ObfuscateTest {
    /**
     * One character that is not an ASCII letter or digit. With repeat counts it checks lengths and
     * positions, not which replacement characters were chosen.
     */
    private static final String NO_LETTER = "[^A-Za-z0-9]";

    @BeforeEach
    void start() throws Exception {
        Launcher.start();
    }

    /**
     * Fails unless exactly one message arrived, catching both missing and duplicate deliveries.
     */
    private static String only(List<class_2561> messages) {
        assertEquals(1, messages.size());
        return messages.get(0).getString();
    }

    @Test
    void chatOfAHolderGoesToEveryoneAsOneObfuscatedSystemMessage() throws Exception {
        class_3222 alice = TestHost.join("alice", "{\"type\":\"lunali:obfuscate\",\"strength\":1.0,\"chat_messages\":true,\"username\":true}");
        class_3222 bob = TestHost.join("bob");
        // At strength 1 with chat_messages and username, both players get one system message and
        // no chat message. It reads "<", five masked characters, "> ", then masked words of 5, 5
        // and 2 with spaces kept.
        alice.field_13987.method_12048(new class_2797("hello world 42"));
        for (class_3222 player : List.of(alice, bob)) {
            assertTrue(only(player.systemMessages).matches("<" + NO_LETTER + "{5}> " + NO_LETTER + "{5} " + NO_LETTER + "{5} " + NO_LETTER + "{2}"));
            assertTrue(player.chatMessages.isEmpty());
        }
    }

    @Test
    void withoutChatMessagesTheTextStaysAndWithoutThePowerChatIsOrdinary() throws Exception {
        class_3222 carol = TestHost.join("carol", "{\"type\":\"lunali:obfuscate\",\"strength\":1.0,\"username\":true}");
        class_3222 dave = TestHost.join("dave");
        carol.field_13987.method_12048(new class_2797("hello world 42"));
        // Without chat_messages only the name is masked. A non-holder's chat arrives as ordinary
        // chat and adds nothing to dave's system messages.
        assertTrue(only(dave.systemMessages).matches("<" + NO_LETTER + "{5}> hello world 42"));
        dave.field_13987.method_12048(new class_2797("hi"));
        assertEquals("<dave> hi", only(carol.chatMessages));
        assertEquals(1, dave.systemMessages.size());
    }

    @Test
    void nametagObfuscatesListNameAndLabelWhateverTheStrength() throws Exception {
        // nametag masks the 4-letter list name and the rendered label even at strength 0. A holder
        // with username only keeps a plain label and a null list name.
        class_3222 erin = TestHost.join("erin", "{\"type\":\"lunali:obfuscate\",\"strength\":0,\"nametag\":true}");
        assertTrue(erin.method_14206().getString().matches(NO_LETTER + "{4}"));
        class_1007 renderer = new class_1007(new class_5617.class_5618(), false);
        renderer.method_3936(class_310.method_1551().field_1724, 0, 1, new class_4587(), null, 0);
        assertTrue(only(renderer.labels).matches(NO_LETTER + "{4}"));

        TestHost.join("fred", "{\"type\":\"lunali:obfuscate\",\"strength\":1.0,\"username\":true}");
        renderer.labels.clear();
        renderer.method_3936(class_310.method_1551().field_1724, 0, 1, new class_4587(), null, 0);
        assertEquals("fred", only(renderer.labels));
        assertNull(Launcher.server().method_3760().method_14571().get(1).method_14206());
    }

    @Test
    void strengthZeroChangesNothingAndAFractionChangesSomeLettersOnly() throws Exception {
        class_3222 gina = TestHost.join("gina", "{\"type\":\"lunali:obfuscate\",\"strength\":0,\"chat_messages\":true,\"username\":true}");
        gina.field_13987.method_12048(new class_2797("hello world 42"));
        // Strength 0 leaves chat untouched even with chat_messages and username on, but still
        // sends it as a system message.
        assertEquals("<gina> hello world 42", only(gina.systemMessages));

        class_3222 hank = TestHost.join("hank", "{\"type\":\"lunali:obfuscate\",\"strength\":0.5,\"chat_messages\":true}");
        ObfuscatePower power = PowerHolderComponent.getPowers(hank, ObfuscatePower.class).get(0);
        // The 304-character sample (38 characters repeated 8 times) must come back the same length
        // and changed, yet still contain some letters or digits. Every space and punctuation mark
        // must stay in place.
        String text = "The quick brown fox, 42 times: jumps! ".repeat(8);
        String obfuscated = power.obfuscateMessage(text);
        assertEquals(text.length(), obfuscated.length());
        assertNotEquals(text, obfuscated);
        assertTrue(obfuscated.matches(".*[A-Za-z0-9].*"));
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isLetterOrDigit(text.charAt(i))) assertEquals(text.charAt(i), obfuscated.charAt(i));
        }
    }
}

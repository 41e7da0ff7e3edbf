// Stand-in for Minecraft's MutableText: plain text; the stand-in game draws no colours.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String string;

    public class_5250(String string) {
        this.string = string;
    }

    /** formatted: the colour is not drawn here, so the text stays as it is. */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    @Override
    public String getString() {
        return string;
    }
}

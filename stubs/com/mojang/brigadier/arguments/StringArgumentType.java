// Stand-in for Brigadier's string argument: a word or a quoted phrase.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {

    /** A word or a quoted phrase. */
    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    /** The parsed value. */
    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String word) {
        return word;
    }
}

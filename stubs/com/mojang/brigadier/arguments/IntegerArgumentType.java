// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;
    private final int maximum;

    private IntegerArgumentType(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /** A whole number from min to max. */
    public static IntegerArgumentType integer(int min, int max) {
        // Only this two-bound factory exists here; Brigadier also offers integer() and
        // integer(min).
        return new IntegerArgumentType(min, max);
    }

    /** The parsed value. */
    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        return (int) ArgumentType.parseInRange(word, minimum, maximum);
    }
}

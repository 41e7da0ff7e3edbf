// Stand-in for Brigadier's long argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LongArgumentType implements ArgumentType<Long> {
    private final long minimum;
    private final long maximum;

    private LongArgumentType(long minimum, long maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /** A whole number from min to max. */
    public static LongArgumentType longArg(long min, long max) {
        // Only this two-bound factory exists here; Brigadier also offers longArg() and
        // longArg(min).
        return new LongArgumentType(min, max);
    }

    /** The parsed value. */
    public static long getLong(CommandContext<?> context, String name) {
        return context.getArgument(name, Long.class);
    }

    @Override
    public Long parse(String word) throws CommandSyntaxException {
        return ArgumentType.parseInRange(word, minimum, maximum);
    }
}

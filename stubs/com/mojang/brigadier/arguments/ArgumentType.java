// Stand-in for Brigadier's ArgumentType; here an argument parses one typed word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Brigadier's parse reads from a StringReader, not one pre-split word.
 */
public interface ArgumentType<T> {

    /** The value of the word; throws when it is malformed or out of range. */
    T parse(String word) throws CommandSyntaxException;

    /** A whole number within min..max; throws when the word is none or out of range. */
    static long parseInRange(String word, long min, long max) throws CommandSyntaxException {
        long value;
        try {
            value = Long.parseLong(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid number '" + word + "'");
        }
        if (value < min || value > max) {
            throw new CommandSyntaxException("Value must be between " + min + " and " + max + ", found " + value);
        }
        return value;
    }
}

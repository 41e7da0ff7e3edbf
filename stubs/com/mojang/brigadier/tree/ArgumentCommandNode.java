// Stand-in for Brigadier's argument node: parses a word with its argument type.
package com.mojang.brigadier.tree;

import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, List<CommandNode<S>> children) {
        super(name, command, requirement, children);
        this.type = type;
    }

    /**
     * Returns a value or throws; Brigadier's parses from a StringReader instead.
     */
    @Override
    public Object parse(String word) throws CommandSyntaxException {
        return type.parse(word);
    }
}

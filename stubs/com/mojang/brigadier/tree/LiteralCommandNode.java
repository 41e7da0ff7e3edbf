// Stand-in for Brigadier's literal node: matches its own name.
package com.mojang.brigadier.tree;

import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public class LiteralCommandNode<S> extends CommandNode<S> {

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement, List<CommandNode<S>> children) {
        super(literal, command, requirement, children);
    }

    /**
     * Null on mismatch, where Brigadier's literal parse throws.
     */
    @Override
    public Object parse(String word) {
        return word.equals(getName()) ? word : null;
    }
}

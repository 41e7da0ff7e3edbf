// Stand-in for Brigadier's dispatcher: keeps the command tree and runs a typed line word by word.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final List<CommandNode<S>> roots = new ArrayList<>();

    /** Adds a top-level command. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        // Same-name commands stay separate here and the first registered wins; Brigadier merges
        // them into one node.
        roots.add(node);
        return node;
    }

    /**
     * Walks the tree one word at a time (a quoted phrase is one word); a node the source may not
     * use is skipped. Runs the last node's command, or throws when a word matches nothing, an
     * argument is malformed or out of range, or the line ends where no command is.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<CommandNode<S>> children = roots;
        CommandNode<S> node = null;
        for (String word : split(input)) {
            CommandNode<S> next = null;
            CommandSyntaxException failure = null;
            // Children are tried in registration order; Brigadier tries a matching literal before
            // any argument.
            for (CommandNode<S> child : children) {
                if (!child.getRequirement().test(source)) {
                    continue;
                }
                try {
                    Object value = child.parse(word);
                    if (value != null) {
                        arguments.put(child.getName(), value);
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    failure = e;
                }
            }
            if (next == null) {
                throw failure != null ? failure : new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
            }
            node = next;
            children = node.getChildren();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private static List<String> split(String input) throws CommandSyntaxException {
        List<String> words = new ArrayList<>();
        int i = 0;
        while (i < input.length()) {
            if (input.charAt(i) == ' ') {
                i++;
            } else if (input.charAt(i) == '"') {
                int end = input.indexOf('"', i + 1);
                if (end < 0) {
                    throw new CommandSyntaxException("Unclosed quoted string: " + input.substring(i));
                }
                words.add(input.substring(i + 1, end));
                i = end + 1;
            } else {
                int end = input.indexOf(' ', i);
                end = end < 0 ? input.length() : end;
                words.add(input.substring(i, end));
                i = end;
            }
        }
        return words;
    }
}

// Stand-in for Brigadier.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) {
        List<LiteralArgumentBuilder<S>> nodes = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : input.split(" ")) {
            // An unknown word throws NoSuchElementException here, where Brigadier throws
            // CommandSyntaxException.
            node = nodes.stream().filter(candidate -> candidate.name.equals(word)).findFirst().orElseThrow();
            nodes = node.children;
        }
        // A node without executes gives NullPointerException here instead.
        return node.command.applyAsInt(new CommandContext<>(source));
    }

    // Brigadier keeps these two in packages of their own.
    public record CommandContext<S>(S getSource) {}

    public static class LiteralArgumentBuilder<S> {
        private final String name;
        private final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
        private ToIntFunction<CommandContext<S>> command;

        public LiteralArgumentBuilder(String name) { this.name = name; }
        public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child); return this; }
        public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
    }
}

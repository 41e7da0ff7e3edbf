package com.example.hords;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** The stand-in game in a process of its own, in its own game folder, typed at as a user would. */
class Game implements AutoCloseable {
    final Path dir;
    private final Process process;
    private final Writer in;
    private final BufferedReader out;

    /** A new game folder under the test run's working directory. */
    static Path newDir() throws IOException {
        // Made under the working directory, not the system temp folder, and never deleted here.
        return Files.createTempDirectory(Path.of("").toAbsolutePath(), "game");
    }

    Game(Path dir, String... args) throws IOException {
        this.dir = dir;
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main"));
        command.addAll(List.of(args));
        // Errors are merged into the same stream, so send returns them too.
        process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
    }

    /** Types the lines; returns all printed until they have run (the echo of a blank line after them). */
    String send(String... lines) throws IOException {
        for (String line : lines) {
            in.write(line + "\n");
        }
        // The trailing blank line marks the end. The game's "> " echo of it stops the read below.
        in.write("\n");
        in.flush();
        StringBuilder text = new StringBuilder();
        // A null from readLine, when the game has exited, also ends the read.
        for (String line = out.readLine(); line != null && !line.equals("> "); line = out.readLine()) {
            text.append(line).append('\n');
        }
        return text.toString();
    }

    /** The game's config file as it is on disk now. */
    String config() throws IOException {
        return Files.readString(dir.resolve("config/hords.json"));
    }

    /** How often the text stands in the output. */
    static int count(String output, String text) {
        // The text is quoted so it matches literally. The -1 keeps trailing empty parts, so a
        // match at the very end counts: "a,b," split on "," gives 3 parts, so 2.
        return output.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    @Override
    public void close() throws Exception {
        // Closing the input lets the game finish, and waitFor blocks until it has.
        in.close();
        process.waitFor();
    }
}

// Stand-in for Fabric API's data generator: its packs, whose providers write into the output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class FabricDataGenerator {
    public final Path output;
    public final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(Path output) {
        this.output = output;
    }

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    /** Runs each pack's providers and answers the files in the output folder. */
    public List<Path> run() throws IOException {
        Files.createDirectories(output);
        packs.forEach(pack -> pack.providers.forEach(provider -> provider.accept(output)));
        try (Stream<Path> files = Files.walk(output)) {
            return files.filter(Files::isRegularFile).toList();
        }
    }

    public static class Pack {
        public final List<Consumer<Path>> providers = new ArrayList<>();
    }
}

package su.bradavia.worldcreator.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.google.gson.Gson;

/**
 * Turns objects into JSON and back with Gson, and reads and writes the files that hold it.
 */
public class FileUtils {

    private final Gson gson = new Gson();

    public String serializeObject(Object object) {
        return gson.toJson(object);
    }

    public <T> T deserializeObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public void save(File file, String text) {
        try {
            Files.writeString(file.toPath(), text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives "" for an empty file, and for one that cannot be read.
     */
    public String loadContent(File file) {
        try {
            return Files.readString(file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}

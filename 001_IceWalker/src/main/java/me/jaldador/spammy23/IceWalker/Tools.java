package me.jaldador.spammy23.IceWalker;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class Tools {

	// Writes the whole stream into a new file, and closes the stream.
	public static void copy(InputStream in, File file) throws Exception {
		try (InputStream input = in) {
			// Fails with FileAlreadyExistsException if the file exists, as no REPLACE_EXISTING
			// option is given.
			Files.copy(input, file.toPath());
		}
	}
}

package test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a main class in a separate JVM with the test class path, so that tests can check exit
 * codes and output of code that calls System.exit or uses global state.
 */
public class MainRunner {

	/** Exit code and output of a finished run. */
	public static class Result {
		public final int exitCode;
		public final String stdout;
		public final String stderr;

		Result(int exitCode, String stdout, String stderr) {
			this.exitCode = exitCode;
			this.stdout = stdout;
			this.stderr = stderr;
		}
	}

	/**
	 * Runs mainClass with the given arguments and waits up to 120 seconds for it to end.
	 */
	public static Result run(String mainClass, String... args) throws Exception {
		List<String> cmd = new ArrayList<String>();
		cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add(mainClass);
		cmd.addAll(Arrays.asList(args));
		File out = File.createTempFile("mainrunner", ".out");
		File err = File.createTempFile("mainrunner", ".err");
		try {
			Process p = new ProcessBuilder(cmd).redirectOutput(out).redirectError(err).start();
			if (!p.waitFor(120, TimeUnit.SECONDS)) {
				p.destroyForcibly();
				throw new AssertionError("Timeout: " + cmd);
			}
			return new Result(p.exitValue(),
					new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8),
					new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8));
		} finally {
			out.delete();
			err.delete();
		}
	}
}

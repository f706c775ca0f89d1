// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

/** Files in the app's own folder and on external storage, read and written as UTF-8 lines. */
public class File {
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public static boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	/**
	 * This stub opens only a plain file under dir, unlike B4A, whose File.OpenInput also reads the
	 * app's packaged assets when dir is File.DirAssets.
	 */
	public static StreamWrapper<InputStream> OpenInput(String dir, String fileName) throws IOException {
		return new StreamWrapper<InputStream>(new FileInputStream(new java.io.File(dir, fileName)));
	}

	public static StreamWrapper<OutputStream> OpenOutput(String dir, String fileName, boolean append)
			throws IOException {
		return new StreamWrapper<OutputStream>(new FileOutputStream(new java.io.File(dir, fileName), append));
	}

	public static class StreamWrapper<T> {
		private final T stream;

		StreamWrapper(T stream) {
			this.stream = stream;
		}

		public T getObject() {
			return stream;
		}
	}

	public static class TextReaderWrapper {
		private BufferedReader reader;

		public void Initialize(InputStream in) {
			reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		}

		/** The next line, or null at the end of the file. */
		public String ReadLine() throws IOException {
			return reader.readLine();
		}

		public void Close() throws IOException {
			reader.close();
		}
	}

	public static class TextWriterWrapper {
		private BufferedWriter writer;

		public void Initialize(OutputStream out) {
			writer = new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
		}

		public void WriteLine(String line) throws IOException {
			writer.write(line);
			writer.write('\n');
		}

		public void Close() throws IOException {
			writer.close();
		}
	}
}

package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The program's texts by key, from the resource "/strings.txt" of "key=text" lines.
 */
public final class Strings {
	private static Hashtable texts;

	/** The text for a key, or the key itself when it has none. */
	public static String get(String key) {
		if(texts == null)
			texts = load();
		String text = (String)texts.get(key);
		return text == null ? key : text;
	}

	/** The text with each "_word" in it replaced by get("_word"). */
	public static String getLabel(String text) {
		StringBuffer label = new StringBuffer();
		for(int i = 0; i < text.length();) {
			int end = i + 1;
			if(text.charAt(i) == '_')
				while(end < text.length() && Character.isLowerCase(text.charAt(end)))
					end++;
			label.append(end > i + 1 ? get(text.substring(i, end)) : text.substring(i, end));
			i = end;
		}
		return label.toString();
	}

	private static Hashtable load() {
		Hashtable table = new Hashtable();
		try {
			InputStream in = Strings.class.getResourceAsStream("/strings.txt");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for(int b; (b = in.read()) != -1;)
				out.write(b);
			in.close();
			String data = new String(out.toByteArray(), "UTF-8");
			int start = 0;
			for(int end; start < data.length(); start = end + 1) {
				if((end = data.indexOf('\n', start)) < 0)
					end = data.length();
				String line = data.substring(start, end);
				int eq = line.indexOf('=');
				if(eq > 0)
					table.put(line.substring(0, eq), line.substring(eq + 1).trim());
			}
		} catch(IOException e) {
		}
		return table;
	}
}

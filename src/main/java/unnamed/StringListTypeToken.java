/*
 * Gson type token for List<String> that keeps the generic element type a plain class literal would
 * lose.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<String>> { }

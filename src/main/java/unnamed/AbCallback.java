/*
 * Receives the key that was asked about, together with the value found for it.
 */
package unnamed;

/** Handed in by the game: told an A/B key's value. */
public interface AbCallback {
    void onAbValue(String key, String value);
}

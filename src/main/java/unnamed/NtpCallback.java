/*
 * Receives the synced network time as a long.
 */
package unnamed;

/** Handed in by the game: told the network time when it syncs. */
public interface NtpCallback {
    void onTimeSynced(long time);
}

/*
 * Declares SoundManager, an empty class with no declared members.
 */
package ralvavio.game.utils;

public class SoundManager {
}

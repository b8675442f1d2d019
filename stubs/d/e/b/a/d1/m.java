package d.e.b.a.d1;

import java.io.IOException;

/**
 * Stand-in for the player's error of a position behind the live window.
 */
public class m extends IOException {
}

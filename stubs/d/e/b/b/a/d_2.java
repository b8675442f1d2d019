package d.e.b.b.a;

/**
 * Stand-in for the ad network's request, made by its builder a.
 */
public class d_2 {
    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}

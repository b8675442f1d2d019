/*
 * Run only after an image loads successfully.
 */
package d.j.a;

/**
 * Stand-in for the image loader's callback: a() once the picture is set.
 */
public interface e {
    void a();
}

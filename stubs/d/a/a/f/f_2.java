// Stand-in for the image loader's request options: the placeholder and error drawables.
package d.a.a.f;

public class f_2 {
    public int placeholder, error;

    public f_2 b(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public f_2 a(int errorRes) {
        error = errorRes;
        return this;
    }

    public f_2 b() {
        return this;
    }
}

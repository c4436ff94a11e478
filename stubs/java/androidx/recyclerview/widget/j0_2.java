// Stand-in for material's ViewUtils.RelativePadding: a view's initial padding by start, top, end and
// bottom.
package androidx.recyclerview.widget;

public final class j0_2 {

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public j0_2(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}

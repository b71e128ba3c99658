// Stand-in for the default AutoTransition under its shipped short name.
package android.support.d;

public class b extends m {
}

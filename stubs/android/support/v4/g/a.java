// Stand-in: the support library's ArrayMap under its shipped short name; it is the real one.
package android.support.v4.g;

public class a<K, V> extends android.support.v4.util.ArrayMap<K, V> {
}

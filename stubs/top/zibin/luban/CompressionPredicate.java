// Stand-in for the Luban image compression library (top.zibin.luban.CompressionPredicate), written from
// the app's calls only.
package top.zibin.luban;

/**
 * Decides per path whether a file is compressed; a file it refuses is handed back unchanged.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}

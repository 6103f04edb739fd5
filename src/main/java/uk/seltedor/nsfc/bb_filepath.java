/*
 * Returns the last segment of a path: the text after the last '/', or else after the last '\'.
 */
package uk.seltedor.nsfc;

class bb_filepath {
  public static String g_StripDir(String path) {
    int index = path.lastIndexOf("/");
    // The backslash is searched for only when no '/' exists, so a\b/c gives c.
    if (index == -1) {
      index = path.lastIndexOf("\\");
    }
    if (index != -1) {
      return bb_std_lang.slice(path, index + 1);
    }
    return path;
  }
}

package uk.seltedor.nsfc;

class bb_data {
    public static String g_FixDataPath(String path) {
        int indexOf = path.indexOf(":/", 0);
        if (indexOf == -1 || path.indexOf("/", 0) != indexOf + 1) {
            return (path.startsWith("./") || path.startsWith("/") || path.startsWith("../")) ? path : "monkey://data/" + path;
        }
        return path;
    }
}

/*
 * Lists directory contents and wraps native file operations, passing every path through the native
 * path fixer first. The listing walks the tree breadth-first, using a queue of relative
 * subdirectory prefixes. It collects each entry's path relative to the starting directory into a
 * stack and returns that stack as an array.
 */
package uk.seltedor.nsfc;

class bb_filesystem {
    public static boolean g_CreateDir(String path) {
        return BBFileSystem.CreateDir(g_FixPath(path));
    }

    public static boolean g_DeleteFile(String path) {
        return BBFileSystem.DeleteFile(g_FixPath(path));
    }

    public static int g_FileTime(String path) {
        return BBFileSystem.FileTime(g_FixPath(path));
    }

    public static int g_FileType(String path) {
        return BBFileSystem.FileType(g_FixPath(path));
    }

    public static String g_FixPath(String path) {
        return BBFileSystem.FixPath(path);
    }

    public static String[] g_LoadDir(String path, boolean recursive, boolean hidden) {
        c_StringDeque pending = new c_StringDeque().m_StringDeque_new();
        c_StringStack results = new c_StringStack().m_StringStack_new2();
        // A trailing slash lets relative names be appended directly, so "data" and "data/" list
        // the same tree.
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        // The empty prefix stands for the starting directory itself.
        pending.p_PushLast("");
        while (!pending.p_IsEmpty()) {
            String dir = pending.p_PopFirst();
            String[] entries = g__LoadDir(path + dir);
            int index = 0;
            while (index < bb_std_lang.length(entries)) {
                String entry = entries[index];
                index++;
                // Skipped dot-entries are neither returned nor descended into.
                if (!hidden && entry.startsWith(".")) {
                    continue;
                }
                String relPath = dir + entry;
                results.p_Push26(relPath);
                // file type 2 is a directory
                if (recursive && g_FileType(path + relPath) == 2) {
                    // Queued with a trailing slash so that its children join on cleanly, e.g.
                    // "sub/" + "a.txt" = "sub/a.txt". Popping from the front gives breadth-first
                    // order.
                    pending.p_PushLast(relPath + "/");
                }
            }
        }
        return results.p_ToArray();
    }

    public static String[] g__LoadDir(String path) {
        return BBFileSystem.LoadDir(g_FixPath(path));
    }
}

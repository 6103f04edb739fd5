/*
 * Loads an image and never returns null. At drawing scale 1, unless low-res is forced, "Images"
 * becomes "Images2x" in the path. Otherwise a failed ".jpg" is retried as ".png". Any failure ends
 * with a warning and a blank 8x8 image.
 */
package uk.seltedor.nsfc;

class c_ResourcesUtils {
	
public static c_Image m_LoadMyImage (String name, final int frames, final int flags, final boolean forceLowres )
{
String fname = name;
c_Image i;
	if (c_GScreen.m_drawingScale == 1 && !forceLowres) // full-scale drawing uses the 2x image set
	{
		fname = bb_std_lang.replace( name, "Images", "Images2x");
		i = bb_graphics.g_LoadImage(fname, frames, flags, false);
	}
	else
	{
		i =  bb_graphics.g_LoadImage(fname, frames , flags, false);
		if (i == null && fname.indexOf(".jpg")!=-1) {

			i = bb_graphics.g_LoadImage(bb_std_lang.replace( fname, ".jpg" , ".png"), frames, flags, false);
		}
	}
	if (i == null)
	{	
		bb_std_lang.print("WARNING: Could not load image:"+fname);
		i =  bb_graphics.g_CreateImage(8, 8, 1, c_Image.m_DefaultFlags);	
	}
	return i;
}

}

/*
 * Holds a drawing surface split into one or more frames, each an x,y offset into the surface with
 * a shared width and height, plus a handle point and flag bits. p_Init2 or p_Init3 lays out the
 * frames on a surface, then p_ApplyFlags trims frame edges and may centre the handle. p_GrabImage
 * builds a sub-image that shares this surface with m_source pointing back, and p_Discard checks
 * m_source so that only the image without a source discards the surface.
 */
package uk.seltedor.nsfc;

class c_Image extends Object
{
	gxtkSurface m_surface = null;
	int m_width = 0;
	int m_height = 0;
	c_Frame[] m_frames = new c_Frame[0];
	int m_flags = 0;
	float m_tx = .0f;
	float m_ty = .0f;
	/**
	 * Set only by p_Init3; when non-null, p_Discard leaves the shared surface alone.
	 */
	c_Image m_source = null;
	public final c_Image m_Image_new(boolean t_preallocateSurface){
		if(t_preallocateSurface){
			m_surface=bb_graphics.g_device.PreallocateSurface();
		}
		return this;
	}
	/**
	 * Setting an explicit handle clears bit 1 of m_flags, since the handle is no longer the one
	 * p_ApplyFlags centred.
	 */
	public final int p_SetHandle(float t_tx,float t_ty){
		this.m_tx=t_tx;
		this.m_ty=t_ty;
		this.m_flags&=-2;
		return 0;
	}
	/**
	 * Trimming runs before centring, so the handle lands at the middle of the trimmed size: width
	 * 34 with flags 3 moves each frame one pixel right, leaves width 32 and sets the handle x to
	 * 16.
	 */
	public final int p_ApplyFlags(int t_iflags){
		this.m_flags=t_iflags;
		if((m_flags&2)!=0){
			c_Frame[] t_frames=this.m_frames;
			int t_index=0;
			while(t_index<bb_std_lang.length(t_frames)){
				c_Frame t_f=t_frames[t_index];
				t_index=t_index+1;
				(t_f.m_x) += 1;
			}
			this.m_width-=2;
		}
		if((this.m_flags&4)!=0){
			c_Frame[] t_frames2=this.m_frames;
			int t_index2=0;
			while(t_index2<bb_std_lang.length(t_frames2)){
				c_Frame t_f2=t_frames2[t_index2];
				t_index2=t_index2+1;
				(t_f2.m_y) += 1;
			}
			this.m_height-=2;
		}
		if((this.m_flags&1)!=0){
			// This goes through p_SetHandle, which clears bit 1 again, so that bit does not stay
			// in m_flags after this call.
			p_SetHandle(((float)(this.m_width))/2.0f,((float)(this.m_height))/2.0f);
		}
		// Bit 65536 marks a single frame at 0,0 that covers the whole surface; the surface is only
		// read once the first three tests pass.
		if(bb_std_lang.length(this.m_frames)==1 && this.m_frames[0].m_x==0 && this.m_frames[0].m_y==0 && this.m_width==this.m_surface.Width() && this.m_height==this.m_surface.Height()){
			this.m_flags|=65536;
		}
		return 0;
	}
	/**
	 * Frames sit side by side along row 0, each surface width / t_nframes wide with integer
	 * division: a 100-pixel surface with 3 frames gives width 33, and the last pixel column is
	 * unused. t_nframes must be positive, because zero divides by zero.
	 */
	public final c_Image p_Init2(gxtkSurface t_surf,int t_nframes,int t_iflags){
		if(this.m_surface!=null){
			bb_std_lang.error("Image already initialized");
		}
		this.m_surface=t_surf;
		this.m_width=t_surf.Width()/t_nframes;
		this.m_height=m_surface.Height();
		this.m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			this.m_frames[t_i]=(new c_Frame()).m_Frame_new(t_i*m_width,0);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	/**
	 * Frames are laid out left to right inside the t_srcw by t_srch region and wrap to the next
	 * row when one would pass the right edge. With t_srcw 64, width 32 and three frames from 0,0,
	 * the frames fall at 0,0, 32,0 and 0,32, so t_srch must be at least 64. t_srcx and t_srcy are
	 * added to each frame's offset.
	 */
	public final c_Image p_Init3(gxtkSurface t_surf,int t_x,int t_y,int t_iwidth,int t_iheight,int t_nframes,int t_iflags,c_Image t_src,int t_srcx,int t_srcy,int t_srcw,int t_srch){
		if(this.m_surface!=null){
			bb_std_lang.error("Image already initialized");
		}
		this.m_surface=t_surf;
		this.m_source=t_src;
		this.m_width=t_iwidth;
		this.m_height=t_iheight;
		this.m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			if(t_x+m_width>t_srcw){
				t_x=0;
				t_y+=m_height;
			}
			if(t_x+m_width>t_srcw || t_y+m_height>t_srch){
				bb_std_lang.error("Image frame outside surface");
			}
			this.m_frames[t_i]=(new c_Frame()).m_Frame_new(t_x+t_srcx,t_y+t_srcy);
			t_x+=m_width;
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	/**
	 * Works only on a single-frame image and returns null otherwise; the region passed on is this
	 * image's one frame, so the grab coordinates are relative to it.
	 */
	public final c_Image p_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_nframes,int t_flags){
		if(bb_std_lang.length(this.m_frames)!=1){
			return null;
		}
		return (new c_Image()).m_Image_new(false).p_Init3(m_surface,t_x,t_y,t_width,t_height,t_nframes,t_flags,this,this.m_frames[0].m_x,this.m_frames[0].m_y,this.m_width,this.m_height);
	}
	public final float p_HandleX(){
		return m_tx;
	}
	public final float p_HandleY(){
		return m_ty;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	/**
	 * Width and height are stored before creation, so they stay set even when the surface is null
	 * and only a message is printed; the method returns 0 either way.
	 */
	public final int p_CreateSurface(int t_w,int t_h){
		this.m_width=t_w;
		this.m_height=t_h;
		this.m_surface=bb_graphics.g_device.CreateSurface(m_width,m_height,null,0);
		if(this.m_surface==null){
			bb_std_lang.print("Failed to create a surface (" + String.valueOf(t_w) + " x " + String.valueOf(t_h) + ")");
		}
		return 0;
	}
	/**
	 * With t_keepSurface true the surface is discarded but the reference is kept.
	 */
	public final int p_Discard(boolean t_keepSurface){
		if(this.m_surface!=null && this.m_source==null){
			this.m_surface.Discard();
			if(!t_keepSurface){
				this.m_surface=null;
			}
		}
		return 0;
	}
	/**
	 * Falls back to m_width when there is no surface.
	 */
	public final int p_TWidth(){
		if(this.m_surface!=null){
			return m_surface.TWidth();
		}
		return m_width;
	}
	public final int p_THeight(){
		if(this.m_surface!=null){
			return m_surface.THeight();
		}
		return m_height;
	}
	public final gxtkSurface p_GetSurface(){
		return this.m_surface;
	}
	/**
	 * The current surface is passed to LoadSurface along with the fixed-up path. On success the
	 * width and height take the full surface size, and m_frames is not rebuilt.
	 */
	public final int p_LoadSurface(String t_path,boolean t_keepData,int t_createMipmaps){
		gxtkSurface t_newSurface=bb_graphics.g_device.LoadSurface(bb_data.g_FixDataPath(t_path),t_keepData,t_createMipmaps,this.m_surface);
		// On failure only a log line is written, and the image keeps its old surface and size.
		if(t_newSurface==null){
			bb_disclog.g_DiscLog("Crash bug: unable to load " + t_path);
			return 0;
		}
		this.m_width=t_newSurface.Width();
		this.m_height=t_newSurface.Height();
		this.m_surface=t_newSurface;
		return 0;
	}
	public final int p_Frames(){
		return bb_std_lang.length(this.m_frames);
	}
	public final int p_DiscardData(){
		return 0;
	}
	static int m_DefaultFlags;
}

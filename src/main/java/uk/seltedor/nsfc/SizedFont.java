/*
 * Holds the identity and metrics of one font face at one size. p_Setup2 sets the face and size ids
 * and resets every metric to zero and right-to-left to off. It sets the soft fallback index to -1
 * and leaves kerningX and kerningY unchanged.
 */
package uk.seltedor.nsfc;

class SizedFont {
	
	int m_faceId = 0;
	int m_sizeId = 0;
	int m_fontMaxWidth = 0;
	int m_fontMaxHeight = 0;
	int m_fontMinWidth = 0;
	int m_fontMinHeight = 0;
	int m_fontTotalChar = 0;
	float m_kerningAdjustment = 0;
	boolean m_rightToLeft = false;
	int m_softFallbackIndex = 0;
	float m_kerningX = 0;
	float m_kerningY = 0;
	
	public SizedFont init(){
		return this;
	}
	
	public final void p_Setup2(int facId, int sizId) {
	    m_faceId = facId;
	    m_sizeId = sizId;
	    
	    m_fontMaxWidth = 0;
	    m_fontMaxHeight = 0;
	    m_fontMinWidth = 0;
	    m_fontMinHeight = 0;
	    m_fontTotalChar = 0;
	    m_kerningAdjustment = 0.0f;
	    m_rightToLeft = false;
	    
	    m_softFallbackIndex=-1;
	    
	}

}

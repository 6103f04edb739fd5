package uk.seltedor.nsfc;

import android.opengl.GLES20;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A GL program. Every program binds the same attribute locations (bb_shader.g_master_attrs at
 * bb_shader.g_master_locs), so vertex data can be pointed at c_Shader.m_pos_loc and the others
 * whichever program is bound. Bit i of an attribute mask stands for attribute i of that list:
 * 1 position, 2 uv, 4 colour, 8 normal, 16 second position, 32 second normal, 64 bone weights,
 * 128 second uv. Named programs come from the master shader and from the shader config file.
 */
class c_Shader {
    static int m_pos_loc = 0;
    static int m_texc_loc = 1;
    static int m_col_loc = 2;
    static int m_norm_loc = 3;
    static int m_pos2_loc = 4;
    static int m_norm2_loc = 5;
    static int m_boneweight_loc = 6;
    static int m_texc2_loc = 7;
    static float[] m_m_floats = new float[16];
    static float[] m_mv_floats = new float[16];
    static float[] m_mvp_floats = new float[16];
    // The depth write setting of the bound program.
    static boolean m_depthMaskEnabled = true;
    static c_PathStack m_shaderPath = new c_PathStack().m_PathStack_new();
    static String m_configFile = "shaders.txt";
    static HashMap<String, c_Shader> m_map = new HashMap<String, c_Shader>();
    static c_Shader m_bound = null;

    String m_name = bb_empty.g_emptyString;
    String m_vsource = bb_empty.g_emptyString;
    String m_fsource = bb_empty.g_emptyString;
    boolean m_depthWrite = true;
    int m_program = 0;
    // Attributes the program reads, as a mask.
    int m_attrs = 0;
    int m_m_loc = -1;
    int m_mv_loc = -1;
    int m_mvp_loc = -1;
    int[] m_uvtrans_loc = new int[]{-1, -1, -1, -1};
    // Packed model positions: byte values are scaled by the two unpack scales (one per blended
    // frame), then moved by the unpack offset; the weights say how much each frame counts.
    int m_unpackScale1_loc = -1;
    int m_unpackScale2_loc = -1;
    int m_unpackOffset_loc = -1;
    int m_weight_loc = -1;
    // Uniform slot numbers by name, and the GL location of each slot; c_UniformSet keeps its
    // uniforms by slot.
    c_StringMap7 m_uniforms = new c_StringMap7().m_StringMap_new();
    int[] m_activeuniforms = new int[10];
    HashSet<String> m_warnedPaths = new HashSet<String>();

    public final c_Shader m_Shader_new(String t_name, String t_vsource, String t_fsource, boolean t_depthWrite) {
        m_name = t_name;
        m_vsource = t_vsource;
        m_fsource = t_fsource;
        m_depthWrite = t_depthWrite;
        p_Compile();
        return this;
    }

    public static c_Shader m_mapGet(String t_name) {
        return m_map.get(t_name);
    }

    static final String m_defaultVertex =
        "attribute vec3 Position;\n" +
        "attribute vec2 TexCoord;\n" +
        "attribute vec4 Colour;\n" +
        "uniform mat4 ModelViewProjectionMatrix;\n" +
        "varying vec2 vTexCoord;\n" +
        "varying vec4 vColour;\n" +
        "void main(){\n" +
        "  vTexCoord=TexCoord;\n" +
        "  vColour=Colour;\n" +
        "  gl_Position=ModelViewProjectionMatrix*vec4(Position,1.0);\n" +
        "}\n";
    static final String m_defaultFragment =
        "precision mediump float;\n" +
        "uniform sampler2D Texture0;\n" +
        "varying vec2 vTexCoord;\n" +
        "varying vec4 vColour;\n" +
        "void main(){\n" +
        "  gl_FragColor=texture2D(Texture0,vTexCoord)*vColour;\n" +
        "}\n";
    // Every pixel adds the same faint colour, so areas drawn many times show up brighter.
    static final String m_overdrawFragment =
        "precision mediump float;\n" +
        "void main(){\n" +
        "  gl_FragColor=vec4(0.1,0.04,0.0,0.1);\n" +
        "}\n";

    /**
     * Sets up the shared attribute list and builds the default and overdraw programs, registered
     * as "default" and "overdraw".
     */
    public static int m_LoadMasterShader() {
        bb_shader.g_master_attrs = new String[]{"Position", "TexCoord", "Colour", "Normal", "Position2", "Normal2", "BoneWeights", "TexCoord2"};
        bb_shader.g_master_locs = new int[]{m_pos_loc, m_texc_loc, m_col_loc, m_norm_loc, m_pos2_loc, m_norm2_loc, m_boneweight_loc, m_texc2_loc};
        if (bb_shader.g_rend_default_vshader_source == null) {
            bb_shader.g_rend_default_vshader_source = m_defaultVertex;
        }
        if (bb_shader.g_rend_default_fshader_source == null) {
            bb_shader.g_rend_default_fshader_source = m_defaultFragment;
        }
        if (bb_shader.g_rend_overdraw_fshader_source == null) {
            bb_shader.g_rend_overdraw_fshader_source = m_overdrawFragment;
        }
        bb_shader.g_rend_default_shader = new c_Shader().m_Shader_new("default", bb_shader.g_rend_default_vshader_source, bb_shader.g_rend_default_fshader_source, true);
        bb_shader.g_rend_overdraw_shader = new c_Shader().m_Shader_new("overdraw", bb_shader.g_rend_default_vshader_source, bb_shader.g_rend_overdraw_fshader_source, false);
        m_map.put("default", bb_shader.g_rend_default_shader);
        m_map.put("overdraw", bb_shader.g_rend_overdraw_shader);
        m_bound = null;
        return 0;
    }

    /**
     * Builds the named programs listed in the config file found on m_shaderPath, one a line:
     * name,vertexfile,fragmentfile[,nodepth]. Blank lines and lines starting with '#' are skipped.
     * Programs already known are built again, since a resume loses the GL context.
     */
    public static int m_LoadShaderConfig() {
        for (c_Shader t_s : m_map.values()) {
            t_s.p_Compile();
        }
        m_bound = null;
        String t_config = bb_app.g_LoadString(m_shaderPath.p_FindFile(m_configFile));
        if (t_config == null || t_config.length() == 0) {
            return 0;
        }
        for (String t_line : t_config.split("\n")) {
            t_line = t_line.trim();
            if (t_line.length() == 0 || t_line.charAt(0) == '#') {
                continue;
            }
            String[] t_parts = t_line.split(",");
            if (t_parts.length < 3) {
                bb_std_lang.print("Shader config line needs name,vertex,fragment: " + t_line);
                continue;
            }
            String t_name = t_parts[0].trim();
            if (m_map.containsKey(t_name)) {
                continue;
            }
            String t_vs = bb_app.g_LoadString(m_shaderPath.p_FindFile(t_parts[1].trim()));
            String t_fs = bb_app.g_LoadString(m_shaderPath.p_FindFile(t_parts[2].trim()));
            boolean t_depth = !(t_parts.length > 3 && t_parts[3].trim().compareTo("nodepth") == 0);
            m_map.put(t_name, new c_Shader().m_Shader_new(t_name, t_vs, t_fs, t_depth));
        }
        return 0;
    }

    /**
     * Starts each frame with no program taken as bound, so the first bind reaches GL even if other
     * drawing changed the program.
     */
    public static int m_BeginFrame() {
        m_bound = null;
        return 0;
    }

    static int m_CompileStage(int t_type, String t_source, String t_name) {
        int t_sh = GLES20.glCreateShader(t_type);
        GLES20.glShaderSource(t_sh, t_source);
        GLES20.glCompileShader(t_sh);
        int[] t_ok = new int[1];
        GLES20.glGetShaderiv(t_sh, GLES20.GL_COMPILE_STATUS, t_ok, 0);
        if (t_ok[0] == 0) {
            bb_std_lang.print("Shader " + t_name + " failed to compile: " + GLES20.glGetShaderInfoLog(t_sh));
        }
        return t_sh;
    }

    /**
     * Compiles and links the program and looks up its attributes and uniforms.
     */
    public final int p_Compile() {
        int t_vs = m_CompileStage(GLES20.GL_VERTEX_SHADER, m_vsource, m_name);
        int t_fs = m_CompileStage(GLES20.GL_FRAGMENT_SHADER, m_fsource, m_name);
        m_program = GLES20.glCreateProgram();
        GLES20.glAttachShader(m_program, t_vs);
        GLES20.glAttachShader(m_program, t_fs);
        for (int t_i = 0; t_i < bb_shader.g_master_attrs.length; t_i++) {
            GLES20.glBindAttribLocation(m_program, bb_shader.g_master_locs[t_i], bb_shader.g_master_attrs[t_i]);
        }
        GLES20.glLinkProgram(m_program);
        int[] t_ok = new int[1];
        GLES20.glGetProgramiv(m_program, GLES20.GL_LINK_STATUS, t_ok, 0);
        if (t_ok[0] == 0) {
            bb_std_lang.print("Shader " + m_name + " failed to link: " + GLES20.glGetProgramInfoLog(m_program));
        }
        GLES20.glDeleteShader(t_vs);
        GLES20.glDeleteShader(t_fs);
        m_attrs = 0;
        for (int t_i = 0; t_i < bb_shader.g_master_attrs.length; t_i++) {
            if (GLES20.glGetAttribLocation(m_program, bb_shader.g_master_attrs[t_i]) >= 0) {
                m_attrs |= 1 << t_i;
            }
        }
        m_m_loc = GLES20.glGetUniformLocation(m_program, "ModelMatrix");
        m_mv_loc = GLES20.glGetUniformLocation(m_program, "ModelViewMatrix");
        m_mvp_loc = GLES20.glGetUniformLocation(m_program, "ModelViewProjectionMatrix");
        m_unpackScale1_loc = GLES20.glGetUniformLocation(m_program, "UnpackScale1");
        m_unpackScale2_loc = GLES20.glGetUniformLocation(m_program, "UnpackScale2");
        m_unpackOffset_loc = GLES20.glGetUniformLocation(m_program, "UnpackOffset");
        m_weight_loc = GLES20.glGetUniformLocation(m_program, "Weight");
        for (int t_i = 0; t_i < m_uvtrans_loc.length; t_i++) {
            m_uvtrans_loc[t_i] = GLES20.glGetUniformLocation(m_program, "UVTransform" + String.valueOf(t_i));
        }
        m_uniforms.p_Clear();
        int[] t_count = new int[1];
        GLES20.glGetProgramiv(m_program, GLES20.GL_ACTIVE_UNIFORMS, t_count, 0);
        if (t_count[0] > m_activeuniforms.length) {
            m_activeuniforms = new int[t_count[0]];
        }
        int[] t_size = new int[1];
        int[] t_type = new int[1];
        for (int t_i = 0; t_i < t_count[0]; t_i++) {
            String t_uname = GLES20.glGetActiveUniform(m_program, t_i, t_size, 0, t_type, 0);
            int t_loc = GLES20.glGetUniformLocation(m_program, t_uname);
            m_uniforms.p_Set15(t_uname, t_i);
            m_activeuniforms[t_i] = t_loc;
        }
        return 0;
    }

    public final int p_Bind() {
        m_depthMaskEnabled = m_depthWrite;
        if (m_bound == this) {
            return 0;
        }
        m_bound = this;
        GLES20.glUseProgram(m_program);
        GLES20.glDepthMask(m_depthWrite);
        int t_sampler = GLES20.glGetUniformLocation(m_program, "Texture0");
        if (t_sampler >= 0) {
            GLES20.glUniform1i(t_sampler, 0);
        }
        return 0;
    }

    /**
     * Reports, once per model path, a model that lacks attributes this program reads.
     */
    public final int p_ValidateAttrs(String t_path, int t_attrmask) {
        int t_missing = m_attrs & ~t_attrmask;
        if (t_missing != 0 && m_warnedPaths.add(t_path)) {
            bb_std_lang.print("Model " + t_path + " lacks attributes (mask " + String.valueOf(t_missing) + ") read by shader " + m_name);
        }
        return 0;
    }
}

/*
 * Checks the matrix helpers of the 3D scene against points worked out by hand. Each test builds a
 * matrix through c_Gel3D, bb_mat4 or AnimModelConfig, maps a point through it and compares the
 * result component by component. The runtime is started before every test, and no test depends on
 * another.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 3D maths the scene uses: placing a model, the camera that looks from it, projection and animation locators. */
@RunWith(RobolectricTestRunner.class)
public class MathsTest {
    @Before
    public void startRuntime() {
        GameServices.startRuntime();
    }

    /**
     * Each component only has to come within 1e-3, so float rounding from the trigonometry, such
     * as cos 90 being a little off zero, still passes.
     */
    private static void assertVec(float x, float y, float z, c_Vec3 v) {
        assertEquals(x, v.m_x, 1e-3f);
        assertEquals(y, v.m_y, 1e-3f);
        assertEquals(z, v.m_z, 1e-3f);
    }

    @Test
    public void cameraMatrixUndoesTheModelPlacement() {
        // Yaw 90 turns +x to -z; then translation, after a scale of 2.
        c_Gel3D turned = new c_Gel3D().m_Gel3D_new();
        turned.p_SetPos2(1.0f, 0.0f, 0.0f);
        turned.p_SetEuler2(0.0f, 90.0f, 0.0f);
        turned.p_SetScale3(new c_Vec3().m_Vec3_new2(2.0f, 2.0f, 2.0f));
        c_Mat4 scaled = turned.p_LocalMatrix();
        // (1,0,0) is scaled to (2,0,0), the yaw turns that to (0,0,-2), and the position (1,0,0)
        // is then added, giving (1,0,-2).
        assertVec(1.0f, 0.0f, -2.0f, scaled.p_Times3(c_Vec3.m_Tmp2(1.0f, 0.0f, 0.0f)));
        assertVec(1.0f, 0.0f, 0.0f, scaled.p_Inverse().p_Times3(c_Vec3.m_Tmp2(1.0f, 0.0f, -2.0f)));
        c_Vec3 dir = c_Vec3.m_Tmp2(0.0f, 0.0f, 1.0f);
        // Only scale and turn apply here, with no translation: (0,0,1) scales to (0,0,2), and the
        // yaw turns +z to +x, giving (2,0,0). The same vector serves as input and output.
        scaled.p_TimesNoTrans(dir, dir);
        assertVec(2.0f, 0.0f, 0.0f, dir);

        // A camera placed where a model is sees the model's own axes.
        c_Gel3D eye = new c_Gel3D().m_Gel3D_new();
        eye.p_SetPos2(3.0f, -2.0f, 5.0f);
        eye.p_SetEuler2(30.0f, 45.0f, 60.0f);
        c_Mat4 camera = bb_mat4.g_CameraMatrix2(eye.p_GetPos(), eye.m_euler, eye.m_scale, null);
        c_Vec3 world = new c_Vec3().m_Vec3_new3(eye.p_LocalMatrix().p_Times3(c_Vec3.m_Tmp2(0.5f, -1.0f, 2.0f)));
        // The camera built from the eye's pose maps a point placed by the eye's local matrix back
        // to (0.5,-1,2), so it acts as that matrix's inverse.
        assertVec(0.5f, -1.0f, 2.0f, camera.p_Times3(world));
    }

    @Test
    public void scaledCameraWithoutTurnOrUpStillGivesAMatrix() {
        // Scale 2 at x=3: a point at (4, 1, 0) maps to 2*(4-3), 2*1, 0.
        c_Mat4 camera = bb_mat4.g_CameraMatrix(3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 2.0f, 2.0f, null);
        assertVec(2.0f, 2.0f, 0.0f, camera.p_Times3(c_Vec3.m_Tmp2(4.0f, 1.0f, 0.0f)));
    }

    @Test
    public void frustumProjectsNearAndFarPlanesToTheDepthRange() {
        c_Mat4 projection = bb_mat4.g_FrustumMatrix(-1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 3.0f);
        c_Vec3 out = new c_Vec3().m_Vec3_new();
        projection.p_Project(c_Vec3.m_Tmp2(0.0f, 0.0f, 1.0f), out);
        assertVec(0.0f, 0.0f, -1.0f, out);
        // This point lies on the far plane at z=3, so its depth becomes 1 and x and y are divided
        // by 3: 3/3 gives 1 and -1.5/3 gives -0.5.
        projection.p_Project(c_Vec3.m_Tmp2(3.0f, -1.5f, 3.0f), out);
        assertVec(1.0f, -0.5f, 1.0f, out);
        c_Mat4 ortho = bb_mat4.g_OrthoMatrix(0.0f, 100.0f, 0.0f, 50.0f, 1.0f, 3.0f);
        // x 100 is the right edge, so it maps to 1. y 25 is the middle of 0..50, so it maps to 0.
        // z -3 maps to depth 1, while in the frustum the far plane lay at +3.
        ortho.p_Project(c_Vec3.m_Tmp2(100.0f, 25.0f, -3.0f), out);
        assertVec(1.0f, 0.0f, 1.0f, out);
    }

    @Test
    public void animationLocatorsBlendFramesAndMirrorTheFlippedOne() {
        AnimFrame a = new AnimFrame().init();
        AnimFrame b = new AnimFrame().init();
        a.locators = new c_Mat4[] {new c_Mat4().m_Mat4_new()};
        b.locators = new c_Mat4[] {new c_Mat4().m_Mat4_new()};
        a.locators[0].p_Set35(bb_mat4.g_TranslationMatrix(10.0f, 0.0f, 4.0f));
        b.locators[0].p_Set35(bb_mat4.g_TranslationMatrix(20.0f, 8.0f, 4.0f).p_Times5(bb_mat4.g_RollMatrix(90.0f)));
        AnimModelConfig config = new AnimModelConfig().init();

        config.updateLocators(a, 0.25f);
        config.updateLocatorsBlend(b, 0.75f);
        // The translations blend as 0.25*a + 0.75*b: 2.5+15=17.5, 0+6=6, and 4. The roll on b
        // leaves the blended translation unchanged.
        assertVec(17.5f, 6.0f, 4.0f, config.locators[0].p_Times3(c_Vec3.m_Tmp()));

        // A clip drawn mirrored: the mirror of the locator, applied to the mirror of a point.
        config.updateLocators(b, -1.0f);
        c_Vec3 p = b.locators[0].p_Times3(c_Vec3.m_Tmp2(1.0f, 2.0f, 3.0f));
        assertVec(-p.m_x, p.m_y, p.m_z, config.locators[0].p_Times3(c_Vec3.m_Tmp2(-1.0f, 2.0f, 3.0f)));
        config.updateLocators(a, 0.0f);
        // A weight of 0 on a leaves nothing of a, so the mirrored blend equals the mirrored b.
        config.updateLocatorsBlend(b, -1.0f);
        assertVec(-p.m_x, p.m_y, p.m_z, config.locators[0].p_Times3(c_Vec3.m_Tmp2(-1.0f, 2.0f, 3.0f)));
    }
}

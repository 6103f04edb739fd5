/*
 * Initialises the doodad, expression and gel controller frameworks with the forExport flag, then
 * registers a new controller callback and calls ControllerUI.init, always returning 0.
 */
package uk.seltedor.nsfc;

class bb_controllerui {
    public static int g_Init_GuiController_Frameworks(boolean forExport) {
        bb_doodad_framework.g_Init_DoodadController_Framework(forExport);
        bb_expression_framework.g_Init_ExpressionController_Framework(forExport);
        bb_gel_framework.g_Init_GelController_Framework(forExport);
        c_GUIInterface.get().setControllerCallback(new c_ControllerCallback().m_ControllerCallback_new());
        ControllerUI.init();
        return 0;
    }
}

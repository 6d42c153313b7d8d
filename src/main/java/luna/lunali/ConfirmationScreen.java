package luna.lunali;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ConfirmationScreen extends class_437 {


    /**
     * Kept so that Cancel can reopen the screen this one was opened from.
     */
    private final class_437 previousChooseScreen;

    public ConfirmationScreen(class_437 previous) {
        super(class_2561.method_43471("lunali.confirm.title"));
        this.previousChooseScreen = previous;
    }

    @Override
    protected void method_25426() {
        int w = this.field_22789;
        int h = this.field_22790;
        // Buttons sit side by side with a 20px gap centred on cx. With a width of 400, Confirm
        // spans x 70..190 and Cancel spans 210..330, both on the vertical middle row.
        int btnW = 120; int btnH = 20;
        int cx = w/2; int y = h/2;

        this.method_37063(class_4185.method_46430(class_2561.method_43471("lunali.confirm.confirm"), b -> {
            // user confirmed: enable bypass and close this screen
            OriginLayerManager.pop(this.previousChooseScreen);
            OriginLayerManager.setBypass(true);
            // Bypass is set before this call, so it is already in place when a null screen is
            // passed here.
            class_310.method_1551().method_1507(null);
        }).method_46434(cx - btnW - 10, y, btnW, btnH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("lunali.confirm.cancel"), b -> {
            // go back to previous choose origin screen
            class_310.method_1551().method_1507(this.previousChooseScreen);
        }).method_46434(cx + 10, y, btnW, btnH).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw order is background, then the title 30px above the button row, then super draws the
        // buttons on top.
        this.method_25420(context);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789/2, this.field_22790/2 - 30, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

}

/*
 * Hooks the diary into the client at three points, each handing off to DiaryBookHelper: joining a
 * world makes sure the diary book is in the inventory, the client command aidiary open shows the
 * diary screen, and using the diary book shows that screen in place of the item's own use.
 */
package me.jaltador.aidiary.client;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionResult;

public class AIDiaryClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> DiaryBookHelper.ensureBookInInventory(client));

        // コマンドの後にチャット画面が閉じるため、次のタスクで画面を開く
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
            literal("aidiary").then(literal("open").executes(context -> {
                Minecraft client = context.getSource().getClient();
                client.schedule(() -> DiaryBookHelper.openDiaryScreen(client));
                return 1;
            }))));

        // 日記の本は通常の本の画面ではなく日記画面で開く
        UseItemCallback.EVENT.register((player, level, hand) -> {
            // Any other item gets PASS, so later listeners and the normal use still run.
            if (!DiaryBookHelper.isDiaryBook(player.getItemInHand(hand))) {
                return InteractionResult.PASS;
            }
            if (level.isClientSide()) {
                DiaryBookHelper.openDiaryScreen(Minecraft.getInstance());
            }
            // SUCCESS also comes back on the server side, where no screen opens, so the item's
            // normal use is stopped there too.
            return InteractionResult.SUCCESS;
        });
    }
}

/*
 * Client-side glue for the diary book. It picks the history file for the current world or server,
 * places a marked written book into the singleplayer player's inventory, and turns stored entries
 * into book pages. openDiaryScreen loads entries through DiaryStorage, wraps each entry's text to
 * the page width, and groups the lines into pages of at most eleven under a day header. It then
 * shows the pages in a book screen opened at the last page. createOpenDiaryButton gives a chat
 * link that runs the open command.
 */
package me.jaltador.aidiary.client;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.jaltador.aidiary.DiaryEntry;
import me.jaltador.aidiary.DiaryStorage;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.storage.LevelResource;

public final class DiaryBookHelper {
    public static final String BOOK_TITLE = "AI Diary";
    /**
     * Pixel width one page line may take, measured with the client font in wrapText.
     */
    public static final int BOOK_PAGE_WIDTH = 114;
    /**
     * Body lines per page; the day header and the blank line after it come on top of these.
     */
    public static final int MAX_BODY_LINES_PER_PAGE = 11;

    private DiaryBookHelper() {}

    /**
     * Resolves to the world save folder in singleplayer, to a per-server folder keyed by server
     * name and address in multiplayer, and to a shared default folder otherwise. Singleplayer is
     * checked first.
     */
    public static Path getHistoryPath(Minecraft client) {
        Path gameDir = client.gameDirectory.toPath();
        
        // シングルプレイ時はワールドフォルダ内に保存
        if (client.getSingleplayerServer() != null) {
            Path worldDir = client.getSingleplayerServer().getWorldPath(LevelResource.ROOT);
            return worldDir.resolve("aidiary").resolve("history.json");
        }
        
        // マルチプレイ時はサーバー名・IPごとの個別フォルダ
        if (client.getCurrentServer() != null) {
            ServerData serverData = client.getCurrentServer();
            String name = serverData.name != null ? serverData.name : "Server";
            String ip = serverData.ip != null ? serverData.ip : "unknown";
            // ファイル名として不正な文字を置き換える
            String sanitized = sanitizeFileName(name + "_" + ip);
            return gameDir.resolve("aidiary").resolve("servers").resolve(sanitized).resolve("history.json");
        }

        return gameDir.resolve("aidiary").resolve("default").resolve("history.json");
    }

    public static boolean isDiaryBook(ItemStack stack) {
        if (stack == null || stack.isEmpty() || !stack.is(Items.WRITTEN_BOOK)) {
            return false;
        }
        WrittenBookContent content = stack.get(DataComponents.WRITTEN_BOOK_CONTENT);
        // Matches on the book content's title, and falls back to the displayed name, which
        // createDiaryBook also sets as the custom name.
        if (content != null && BOOK_TITLE.equals(content.title().raw())) {
            return true;
        }
        return BOOK_TITLE.equals(stack.getHoverName().getString());
    }

    public static ItemStack createDiaryBook() {
        ItemStack stack = new ItemStack(Items.WRITTEN_BOOK);
        stack.set(DataComponents.CUSTOM_NAME, Component.literal(BOOK_TITLE).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
        // The single stored page is only a placeholder; the real pages are built on the fly in
        // openDiaryScreen from the history file.
        stack.set(DataComponents.WRITTEN_BOOK_CONTENT, new WrittenBookContent(
            Filterable.passThrough(BOOK_TITLE),
            "Gemini AI",
            0,
            List.of(Filterable.passThrough(Component.literal(BOOK_TITLE + "\n\nRight-click to view generated diaries."))),
            true
        ));
        stack.set(DataComponents.LORE, new ItemLore(List.of(
            Component.literal("Right-click to read your adventure diary").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC)
        )));
        return stack;
    }

    public static void ensureBookInInventory(Minecraft client) {
        IntegratedServer singleplayerServer = client.getSingleplayerServer();
        // Acts only in singleplayer with a player present, where the integrated server's inventory
        // can be edited directly; otherwise it returns without doing anything.
        if (singleplayerServer == null || client.player == null) {
            return;
        }

        UUID uuid = client.player.getUUID();
        // Inventory work is queued onto the server thread. The UUID is read beforehand on the
        // client thread and used there to find the matching server-side player.
        singleplayerServer.execute(() -> {
            ServerPlayer serverPlayer = singleplayerServer.getPlayerList().getPlayer(uuid);
            if (serverPlayer == null) {
                return;
            }

            int size = serverPlayer.getInventory().getContainerSize();
            // Scans every container slot, so a diary book held anywhere prevents a duplicate.
            for (int i = 0; i < size; i++) {
                ItemStack item = serverPlayer.getInventory().getItem(i);
                if (isDiaryBook(item)) {
                    return;
                }
            }

            serverPlayer.getInventory().add(createDiaryBook());
            // Pushes the inventory change out to the client.
            serverPlayer.inventoryMenu.broadcastChanges();
        });
    }

    public static void openDiaryScreen(Minecraft client) {
        Path path = getHistoryPath(client);
        List<DiaryEntry> entries = DiaryStorage.loadEntries(path);
        List<Component> pages = new ArrayList<>();

        if (entries.isEmpty()) {
            pages.add(Component.literal("=== AI Diary ===\n\nまだ日記が記録されていません。\n(No diary recorded yet.)")
                .withStyle(ChatFormatting.DARK_GRAY));
        } else {
            for (DiaryEntry entry : entries) {
                pages.addAll(createPagesForEntry(client, entry));
            }
        }

        BookViewScreen.BookAccess access = new BookViewScreen.BookAccess(pages);
        // The screen opens at the last index, which holds the newest day because entries come
        // sorted by day. pages is never empty here, thanks to the placeholder page.
        DiaryBookViewScreen screen = new DiaryBookViewScreen(access, pages.size() - 1);
        client.gui.setScreen(screen);
    }

    private static List<Component> createPagesForEntry(Minecraft client, DiaryEntry entry) {
        List<Component> entryPages = new ArrayList<>();
        List<String> wrappedLines = wrapText(client, entry.getText(), BOOK_PAGE_WIDTH);
        
        if (wrappedLines.isEmpty()) {
            entryPages.add(Component.literal("--- Day " + entry.getDay() + " ---\n\n(No content)").withStyle(ChatFormatting.BLACK));
            return entryPages;
        }

        int totalPages = (wrappedLines.size() + MAX_BODY_LINES_PER_PAGE - 1) / MAX_BODY_LINES_PER_PAGE;
        
        for (int p = 0; p < totalPages; p++) {
            int start = p * MAX_BODY_LINES_PER_PAGE;
            int end = Math.min(start + MAX_BODY_LINES_PER_PAGE, wrappedLines.size());
            
            StringBuilder sb = new StringBuilder();
            if (totalPages == 1) {
                sb.append("--- Day ").append(entry.getDay()).append(" ---\n\n");
            } else {
                sb.append("--- Day ").append(entry.getDay()).append(" (").append(p + 1).append("/").append(totalPages).append(") ---\n\n");
            }
            
            for (int i = start; i < end; i++) {
                sb.append(wrappedLines.get(i));
                // No newline follows the last line of a page, so the page text does not end with
                // an empty line.
                if (i < end - 1) {
                    sb.append("\n");
                }
            }
            entryPages.add(Component.literal(sb.toString()).withStyle(ChatFormatting.BLACK));
        }

        return entryPages;
    }

    private static List<String> wrapText(Minecraft client, String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return lines;
        }

        // \r\n や \n で分割
        String[] paragraphs = text.split("\r?\n");
        for (String para : paragraphs) {
            if (para.isEmpty()) {
                lines.add("");
                continue;
            }

            // 1文字ずつ追加していくことで、日本語などの改行を適切に処理する
            StringBuilder cur = new StringBuilder();
            for (int i = 0; i < para.length(); i++) {
                char c = para.charAt(i);
                // Measures the line with the next character added. When that would exceed
                // maxWidth, the current line is closed and the character starts a new one, so
                // breaks can fall mid-word.
                String test = cur.toString() + c;
                if (client.font.width(test) > maxWidth) {
                    lines.add(cur.toString());
                    cur = new StringBuilder().append(c);
                } else {
                    cur.append(c);
                }
            }
            if (cur.length() > 0) {
                lines.add(cur.toString());
            }
        }
        return lines;
    }

    public static class DiaryBookViewScreen extends BookViewScreen {
        private final int initialPage;

        public DiaryBookViewScreen(BookAccess access, int initialPage) {
            super(access);
            this.initialPage = initialPage;
        }

        @Override
        protected void init() {
            super.init();
            // Page 0 is the default, so only a later page needs setPage. It runs after super.init
            // has set up the screen.
            if (this.initialPage > 0) {
                this.setPage(this.initialPage);
            }
        }
    }

    /**
     * Clickable gold, underlined chat text. The label comes from the translation key, and clicking
     * it runs the diary open command.
     */
    public static Component createOpenDiaryButton() {
        return Component.translatable("aidiary.chat.open_diary")
            .withStyle(style -> style.withColor(ChatFormatting.GOLD)
                .withUnderlined(true)
                .withClickEvent(new ClickEvent.RunCommand("/aidiary open")));
    }

    /**
     * ファイル名として使用できない文字を "_" に置き換える
     */
    private static String sanitizeFileName(String name) {
        // Replaces backslash, slash, colon, asterisk, question mark, double quote, angle brackets,
        // pipe and any whitespace with an underscore. For example, "My Server_host:25565" becomes
        // "My_Server_host_25565".
        return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }
}

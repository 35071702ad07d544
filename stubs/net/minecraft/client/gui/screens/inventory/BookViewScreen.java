// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;
import net.minecraft.network.chat.Component;

public class BookViewScreen {
    public final BookAccess bookAccess;
    public int currentPage;

    public BookViewScreen(BookAccess bookAccess) { this.bookAccess = bookAccess; }
    protected void init() {}
    public final void init(int width, int height) {
        init();
        // Prints the page number and all page text instead of drawing the book.
        System.out.println("Book open at page " + (currentPage + 1) + " of " + bookAccess.pages().size());
        bookAccess.pages().forEach(page -> System.out.println("| " + page.getString().replace("\n", "\n| ")));
    }
    protected boolean setPage(int page) { int old = currentPage; currentPage = Math.max(0, Math.min(page, bookAccess.pages().size() - 1)); return currentPage != old; }

    public record BookAccess(List<Component> pages) {}
}

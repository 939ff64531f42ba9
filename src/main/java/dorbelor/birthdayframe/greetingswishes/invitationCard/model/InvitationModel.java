/*
 * A list of invitation items whose Object-typed contains, indexOf, lastIndexOf and remove accept
 * only InvitationModelItem. Any other argument, null included, gets false or -1 without the list
 * being searched. A matching argument is cast and handed to the typed overload, which calls
 * ArrayList's own method.
 */
package dorbelor.birthdayframe.greetingswishes.invitationCard.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class InvitationModel extends ArrayList<InvitationModelItem> {
    public boolean contains(InvitationModelItem invitationModelItem) {
        return super.contains(invitationModelItem);
    }

    public int getSize() {
        // Calls super.size() rather than size(), because size() is overridden to call getSize and
        // the two would otherwise recurse until the stack overflows.
        return super.size();
    }

    public int indexOf(InvitationModelItem invitationModelItem) {
        return super.indexOf(invitationModelItem);
    }

    public int lastIndexOf(InvitationModelItem invitationModelItem) {
        return super.lastIndexOf(invitationModelItem);
    }

    public final InvitationModelItem removeItem(int index) {
        // Goes through removeAt to ArrayList.remove(int), so an index below 0, or at or past the
        // size, throws IndexOutOfBoundsException.
        return removeAt(index);
    }

    public InvitationModelItem removeAt(int index) {
        return remove(index);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof InvitationModelItem)) {
            return false;
        }
        return contains((InvitationModelItem) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof InvitationModelItem)) {
            return -1;
        }
        return indexOf((InvitationModelItem) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof InvitationModelItem)) {
            return -1;
        }
        return lastIndexOf((InvitationModelItem) obj);
    }

    public boolean remove(InvitationModelItem invitationModelItem) {
        return super.remove(invitationModelItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof InvitationModelItem)) {
            return false;
        }
        return remove((InvitationModelItem) obj);
    }
}

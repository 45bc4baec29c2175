// Stands in for androidx.emoji2's initialization handler, which ComponentRegistry takes as its component list.
package androidx.emoji2.text;

public class j_2 {
}

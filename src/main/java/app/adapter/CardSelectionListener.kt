package app.adapter

/** Marks the host of the AI template list (GreetingsAdapter type 1); RowClickListener kind 1 casts to it. */
interface CardSelectionListener

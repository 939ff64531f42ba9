package app.createcard

import com.google.firebase.storage.StorageReference

/** A sticker of the create-card sticker list: its image in the storage bucket. */
typealias StickerStatusModel = StorageReference

/** A quote of the create-card quote list. */
typealias QuotesModel = String

/** A background picture of the create-card background list: its image in the storage bucket. */
typealias BackgroundResponseData = StorageReference

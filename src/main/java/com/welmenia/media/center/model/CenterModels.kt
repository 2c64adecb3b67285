package com.welmenia.media.center.model

// The payloads of CenterService's calls. The app reads none of their fields yet, so each is a
// plain type that the answer is read into.

class AppointmentModel

/**
 * An empty class, so it keeps no fields from an answer.
 */
class BlockModel

class CenterModel

class HelpCenterModel

class InviteCodeModel

class MessageModel

class MessageUnreadCount

class MyCommentModel

class MyFocusModel

class ParamCollectionModel

class ParamDeleteHistoryModel

class RecordModel

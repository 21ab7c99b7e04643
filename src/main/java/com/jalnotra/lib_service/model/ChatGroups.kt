package com.jalnotra.lib_service.model

/** Element of ChatGroupsEntity; nothing reads its fields. */
class ChatGroups

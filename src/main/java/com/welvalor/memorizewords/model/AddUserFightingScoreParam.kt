package com.welvalor.memorizewords.model

/**
 * Body of the fighting-score request: the score a user earned for a team.
 */
class AddUserFightingScoreParam {
    var score: Int = 0
    var teamId: Int = 0
    var type: Int = 0
    var userId: String = ""
}

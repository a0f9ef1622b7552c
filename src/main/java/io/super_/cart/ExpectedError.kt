package io.super_.cart

/** Marks an error that is an expected answer to the user's action (a rule of the shop), not a failure. */
interface ExpectedError

/*
 * Drives /reputation end to end on a StandInServer, with a fresh server and folder per test, and
 * asserts that the replies appear in the given order. A line starting with a name is typed by that
 * player and a bare line by the console. Replies to a player print after [Name], and those to the
 * console start a new line.
 */
package me.lanmezo.reputation;

import static me.lanmezo.reputation.StandInServer.assertInOrder;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandIT {

    @TempDir
    Path dir;

    /**
     * Alice and Carol have played an hour, the bundled min-time; Bob has not.
     */
    private String run(String... lines) throws Exception {
        // The three joins come before the test's lines in one session, and stop returns everything
        // printed until the server exits.
        return new StandInServer(this.dir).send("join Alice 72000", "join Bob", "join Carol 72000").send(lines).stop();
    }

    @Test
    void helpWithoutArgumentWithHelpAndForAnUnknownSubcommand() throws Exception {
        final String help = "[Alice] Reputation Help:\n1. /reputation check";
        // Help must appear three times: for no argument, for HELP in upper case and for the
        // unknown foo.
        assertInOrder(run("Alice /reputation", "Alice /reputation HELP", "Alice /reputation foo"), help, help, help);
    }

    @Test
    void checkOneselfAndAnotherPlayer() throws Exception {
        assertInOrder(run("Alice /reputation set Bob +", "Bob /reputation check", "Bob /reputation check alice"),
                "[Bob] Reputation » Bob's reputation is: [+] 1 / [-] 0.", "[Bob] Reputation » Alice's reputation is: [+] 0 / [-] 0.");
    }

    @Test
    void setNewAlreadyAndChangeShowInTheNextCheck() throws Exception {
        final String check = "Carol /reputation check Bob";
        // Bob's counts after each step: Alice's + gives 1/0, her repeat writes nothing, and her -
        // gives 0/1. Then Carol's -, her - again and her + leave 1/1.
        assertInOrder(run("Alice /reputation set Bob +", check, "Alice /reputation set bob +", check, "Alice /reputation set Bob -", check,
                        "Carol /reputation set Bob -", "Carol /reputation set Bob -", "Carol /reputation set Bob +", check),
                "[Alice] Reputation » Your reputation of Bob was set to [+].", "[+] 1 / [-] 0",
                "[Alice] Reputation » Your reputation of Bob is already set to [+]", "[+] 1 / [-] 0",
                "was changed to [-]", "[+] 0 / [-] 1", "[Carol] Reputation » You reputation of Bob was set to [-]",
                "is already set to [-]", "was changed to [+]", "[+] 1 / [-] 1");
    }

    @Test
    void reloadNeedsThePermission() throws Exception {
        // Alice is refused until she is made op, and the console passes the permission check.
        assertInOrder(run("Alice /reputation reload", "op Alice", "Alice /reputation reload", "reputation reload"),
                "[Alice] You do not have the right permission", "[Alice] Reputation » Reloaded", "\nReputation » Reloaded");
    }

    @Test
    void errorBranches() throws Exception {
        final String usage = "[Alice] Reputation » Correct usage: \n/reputation set <player> <+/->";
        // The refusals come in turn: console check without a name, offline name, two names,
        // console set, then missing, unknown and two-character types, Bob under min-time, offline
        // target and self. The last check shows that none of the sets counted.
        assertInOrder(run("reputation check", "Alice /reputation check Nobody", "Alice /reputation check Bob Carol", "reputation set Bob +",
                        "Alice /reputation set Bob", "Alice /reputation set Bob x", "Alice /reputation set Bob ++", "Bob /reputation set Alice +",
                        "Alice /reputation set Nobody +", "Alice /reputation set alice +", "Alice /reputation check Bob"),
                "\nReputation » You can only check the reputation of yourself", "[Alice] Reputation » You can only check the reputation of online",
                "usage: \n/reputation check <player>", "\nYou can only run this command as a player", usage, usage, usage,
                "[Bob] Reputation » You cannot set reputation yet", "[Alice] Reputation » You can only set the reputation of online",
                "[Alice] Reputation » You cannot set reputation for yourself", "[+] 0 / [-] 0");
    }
}
